<?php
// Stand-in for the app's data server's dados.php. It runs the select given in the address on the
// stand-in's MariaDB and answers its rows as a JSON array of objects keyed by the select's aliases,
// with empty values as "". The address carries no quote and no '>': the app sends '!' and '-'.
$sql = strtr($_GET['select'] ?? '', ['!' => "'", '-' => '>']);
$banco = new mysqli('localhost', 'root', '', 'copa', 0, getenv('SERVIDOR_SOCKET'));
$banco->set_charset('utf8mb4');
$linhas = [];
foreach ($banco->query($sql) as $linha)
    $linhas[] = array_map(fn($valor) => $valor ?? '', $linha);
header('Content-Type: application/json');
echo json_encode($linhas);
